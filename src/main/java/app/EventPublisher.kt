package app

/**
 * Where the SDK's internal events go: an event is handed to the subscribers of its class.
 */
interface EventPublisher {
    fun <T> publish(event: T, eventClass: Class<T>)
}

package com.calbeza.orchestrator.interfaces

import java.lang.reflect.Type

/**
 * The persistent store of the event cache: events and data kept across runs under their key.
 */
interface EventCachePrefs {
    fun hasKey(key: String): Boolean
    fun clearEventCache()
    fun remove(key: String)
    fun persist(key: String, data: Any?)
    fun load(key: String, type: Type): Any?
}

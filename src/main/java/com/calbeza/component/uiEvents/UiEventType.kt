package com.calbeza.component.uiEvents

/**
 * The type of a UI event, as the event queues record it next to the event id.
 */
interface UiEventType

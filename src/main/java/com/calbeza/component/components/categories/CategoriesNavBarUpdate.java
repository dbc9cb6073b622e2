package com.calbeza.component.components.categories;

/**
 * What the categories nav bar and the categories pages tell each other, carried by
 * CategoriesNavBarEventMessage: the core content (and so the categories) changed, a category tab
 * was tapped, or the category shown changed; position is the category's index.
 */
public class CategoriesNavBarUpdate {

    public enum Event {
        CORE_CONTENT_UPDATED,
        CATEGORY_TAPPED,
        CATEGORY_SELECTED
    }

    private final Event event;
    private final int position;

    public CategoriesNavBarUpdate(Event event) {
        this(event, 0);
    }

    public CategoriesNavBarUpdate(Event event, int position) {
        this.event = event;
        this.position = position;
    }

    public Event getEvent() {
        return event;
    }

    public int getPosition() {
        return position;
    }
}

package com.calbeza.component.uiEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.interfaces.UIEvent;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The common UIEvent: a type, an optional payload, a unique id and the cache flags. Event classes
 * either extend it or delegate UIEvent to it (calling createMessage with themselves, so that
 * persisting stores the outer event). Events are kept in memory by the event cache by default
 * (transient) and are not stored across runs (persistent) unless set so.
 */
public class UIEventMessageImpl<T> implements UIEvent, Parcelable {

    /**
     * Ids go on from a start taken from the clock, so ids of a new process do not repeat the ones
     * kept in saved instance state by an earlier one.
     */
    private static final AtomicLong EVENT_IDS = new AtomicLong(System.currentTimeMillis() * 1000);

    private final UIEventMessageType uiEventType;
    private final T data;
    private final long uniqueEventId;
    private boolean persistent;
    private boolean isTransient = true;
    private transient UIEvent owner;
    private transient boolean restored;

    public UIEventMessageImpl(UIEventMessageType uiEventType, T data) {
        this(uiEventType, data, EVENT_IDS.incrementAndGet());
    }

    public UIEventMessageImpl(UIEventMessageType uiEventType) {
        this(uiEventType, null);
    }

    private UIEventMessageImpl(UIEventMessageType uiEventType, T data, long uniqueEventId) {
        this.uiEventType = uiEventType;
        this.data = data;
        this.uniqueEventId = uniqueEventId;
    }

    /**
     * Ties this message to the event that delegates to it and posts that event: such events are
     * built as statements, as the ones that post themselves are. One restored from a parcel (saved
     * state) is not posted again.
     */
    public void createMessage(UIEvent owner) {
        this.owner = owner;
        if (!restored) post();
    }

    /**
     * Posts the event (the owner when there is one) on the component EventBus.
     */
    public void post() {
        AppDepComponent.componentDep.getEventBus().post(owner != null ? owner : this);
    }

    @Override
    public UIEventMessageType getUIEventType() {
        return uiEventType;
    }

    @Override
    public Object getDataObject() {
        return data;
    }

    public T getData() {
        return data;
    }

    @Override
    public long getUniqueEventId() {
        return uniqueEventId;
    }

    /**
     * Events are cached under the name of their type.
     */
    @Override
    public String getUiEventCacheTag() {
        return String.valueOf(uiEventType);
    }

    @Override
    public boolean isPersistent() {
        return persistent;
    }

    @Override
    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    @Override
    public boolean isTransient() {
        return isTransient;
    }

    @Override
    public void setTransient(boolean isTransient) {
        this.isTransient = isTransient;
    }

    /**
     * Stores the event in the event cache prefs, under its cache tag; loadEvent reads it back.
     */
    @Override
    public void persistEvent(UIEvent event) {
        AppDepComponent.EventCachePrefsInterface prefs =
                AppDepComponent.componentDep.getOrchestratorInterface().getEventCachePrefsInterface();
        prefs.persist(event.getUiEventCacheTag(), event);
    }

    /**
     * The stored event of the given type, read as the given (event class) type, or null when none
     * is stored.
     */
    public static Object loadEvent(Type type, UIEventMessageType eventMessageType) {
        AppDepComponent.EventCachePrefsInterface prefs =
                AppDepComponent.componentDep.getOrchestratorInterface().getEventCachePrefsInterface();
        return prefs.load(String.valueOf(eventMessageType), type);
    }

    @Override
    public boolean isAllowedToBeStoredInOnSavedInstanceState() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uiEventType == null ? null : uiEventType.name());
        out.writeValue(data);
        out.writeLong(uniqueEventId);
        out.writeInt(persistent ? 1 : 0);
        out.writeInt(isTransient ? 1 : 0);
    }

    public static final Creator<UIEventMessageImpl<?>> CREATOR = new Creator<UIEventMessageImpl<?>>() {
        @Override
        public UIEventMessageImpl<?> createFromParcel(Parcel in) {
            String type = in.readString();
            Object data = in.readValue(UIEventMessageImpl.class.getClassLoader());
            UIEventMessageImpl<Object> message = new UIEventMessageImpl<>(
                    type == null ? null : UIEventMessageType.valueOf(type), data, in.readLong());
            message.persistent = in.readInt() == 1;
            message.isTransient = in.readInt() == 1;
            message.restored = true;
            return message;
        }

        @Override
        public UIEventMessageImpl<?>[] newArray(int size) {
            return new UIEventMessageImpl<?>[size];
        }
    };
}

package com.calbeza.component.components.casino.homepage;

import com.calbeza.component.uiEvents.UIEventMessageImpl;
import com.calbeza.component.uiEvents.UIEventMessageType;

/**
 * A CASINO_HOME_PAGE_UPDATE event carrying a CasinoHomePageUpdate. Creating the event posts it on
 * the component event bus.
 */
public class CasinoHomePageEventMessage<T> extends UIEventMessageImpl<T> {

    private CasinoHomePageEventMessage(T command) {
        super(UIEventMessageType.CASINO_HOME_PAGE_UPDATE, command);
        post();
    }

    public static CasinoHomePageEventMessage<CasinoHomePageUpdate> invoke(CasinoHomePageUpdate command) {
        return new CasinoHomePageEventMessage<>(command);
    }

    /**
     * The update carried, or null when the payload is something else.
     */
    public CasinoHomePageUpdate getCommand() {
        Object data = getDataObject();
        return data instanceof CasinoHomePageUpdate ? (CasinoHomePageUpdate) data : null;
    }
}

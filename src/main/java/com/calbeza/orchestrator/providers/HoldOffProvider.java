/*
 * Keeps time-limited hold-offs keyed by cursor string, so callers can tell whether an event for
 * that cursor is still in transit. Each HoldOffElement records its creation time and posts a
 * CHECK_FOR_EXPIRY message to a main-looper handler, delayed by its hold time. handleMessage then
 * sweeps out every expired element and sends any event attached to it. isHeldOff also drops
 * expired elements lazily. The singleton keeps all state in one concurrent map.
 */
package com.calbeza.orchestrator.providers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.services.ServiceMessageType;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HoldOffProvider implements Handler.Callback {

    private static HoldOffProvider holdOffProvider;

    /**
     * A message code for the expiry sweep, not a duration.
     */
    private final static int CHECK_FOR_EXPIRY = 500;
    /**
     * Base hold-off length in milliseconds.
     */
    private final static int IN_TRANSIT_HOLDOFF = 2000;

    private final Map<String, HoldOffElement> holdOffElements = new ConcurrentHashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper(), this);

    private HoldOffProvider(){
        //Singleton
    }

    public static HoldOffProvider getInstance(){
        if(holdOffProvider == null){
            holdOffProvider = new HoldOffProvider();
        }

        return holdOffProvider;
    }

    public boolean isHeldOff(String cursor) {

        HoldOffElement holdOffElement = holdOffElements.get(cursor);

        if(holdOffElement != null){
            if(holdOffElement.hasExpired()){
                // The two-argument remove deletes only if the cursor still maps to this element,
                // so a hold-off added meanwhile survives. An element removed here sends no pending
                // event.
                holdOffElements.remove(cursor, holdOffElement);//remove - atomic op
            }else {
                return true;
            }
        }

        return false;
    }

    public void addInTransitHoldOff(String cursor){//adds a hold off for an 'in-transit' event

        HoldOffElement holdOffElement = new HoldOffElement(IN_TRANSIT_HOLDOFF);

        // put replaces any earlier hold-off for the cursor and drops its attached event; the old
        // element's delayed message still arrives and just triggers a sweep.
        holdOffElements.put(cursor, holdOffElement);
    }

    public void addInTransitHoldOff(String cursor, long compensation) {//adds a hold off for an 'in-transit' event

        // The compensation extends the base time; for example, 500 gives a 2500 ms hold-off.
        HoldOffElement holdOffElement = new HoldOffElement(IN_TRANSIT_HOLDOFF + compensation);

        holdOffElements.put(cursor, holdOffElement);
    }

    public void removeAllHoldOffs(){

        holdOffElements.clear();
    }

    /**
     * A message will be sent using the serviceMessageType and dataPayload, once the hold off expires.
     */
    public void sendEventOnceHoldOffExpires(ServiceMessageType serviceMessageType, String cursor){
        sendEventOnceHoldOffExpires(serviceMessageType, cursor, null);
    }

    public void sendEventOnceHoldOffExpires(ServiceMessageType serviceMessageType, String cursor, android.os.Bundle dataPayload){

        HoldOffElement holdOffElement = holdOffElements.get(cursor);

        // Nothing is attached if the cursor has no hold-off or its hold-off has already expired;
        // in the expired case isHeldOff also removes it.
        if(holdOffElement != null){
            if(isHeldOff(cursor)) {
                holdOffElement.setFireEventOnExpiry(serviceMessageType, dataPayload);
            }
        }
    }

    public long getTimeLeft(String cursor) {

        HoldOffElement holdOffElement = holdOffElements.get(cursor);

        if (holdOffElement != null) {
            // For example, a 2000 ms hold-off created 1500 ms ago returns 500; absent or expired
            // hold-offs return 0.
            return holdOffElement.getTimeLeft();
        }

        return 0;
    }

    public boolean needsAnUpdate(String cursor){

        boolean needsUpdate = true;

        // Separate from the hold-offs: a null cursor always needs an update, otherwise only a
        // cursor absent from the event cache does.
        if(cursor != null) {
            needsUpdate = !AppDep.getDep().getEventCache().hasEvent(cursor);
        }

        return needsUpdate;
    }

    public void removeHoldOff(String cursor){

        HoldOffElement holdOffElement = holdOffElements.get(cursor);

        if(holdOffElement != null){
            holdOffElements.remove(cursor, holdOffElement);//remove - atomic op
        }
    }

    @Override
    public boolean handleMessage(Message message) {

        if(message.what == CHECK_FOR_EXPIRY){

            // Expired keys are collected first and removed in a second pass. Only the element
            // handed back by remove fires its event, so each one fires at most once.
            ArrayList<String> expiredHoldOffs = new ArrayList<>();

            synchronized (holdOffElements) {

                //Pick out the expired hold offs
                for(String cursor : holdOffElements.keySet()){

                    HoldOffElement holdOffElement = holdOffElements.get(cursor);

                    if(holdOffElement != null && holdOffElement.hasExpired()){
                        expiredHoldOffs.add(cursor);
                    }
                }

                //Remove the expired hold offs & handle any events they may need to fire
                for(String expiredCursor : expiredHoldOffs){
                    HoldOffElement holdOffElement = holdOffElements.remove(expiredCursor);
                    if(holdOffElement != null){
                        holdOffElement.handleExpiry();
                    }
                }
            }

            return true;
        }

        return false;
    }

    public final class HoldOffElement {

        private long holdTimeMs = 0;
        private long timestamp = System.currentTimeMillis();

        private ServiceMessageType serviceMessageType;
        private Bundle dataPayload;

        public HoldOffElement(long holdTime) {

            this.holdTimeMs = holdTime;

            // Uses the enclosing provider's handler, which is why this is an inner class; the
            // sweep runs on the main thread once this hold time elapses.
            handler.sendEmptyMessageDelayed(CHECK_FOR_EXPIRY, this.holdTimeMs);
        }

        public boolean hasExpired() {

            return System.currentTimeMillis() - timestamp >= this.holdTimeMs;
        }

        public long getTimeLeft() {
            return hasExpired() ? 0 : holdTimeMs - (System.currentTimeMillis() - timestamp);
        }

        public void setFireEventOnExpiry(ServiceMessageType serviceMessageType, Bundle dataPayload){
            this.serviceMessageType = serviceMessageType;
            this.dataPayload = dataPayload;
        }

        public void handleExpiry(){
            if(serviceMessageType != null) {
                ServiceMessageType.send(serviceMessageType, dataPayload, 0);
            }
        }
    }
}

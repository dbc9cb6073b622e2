package calltoaction;

import android.os.Parcel;

import com.calbeza.component.components.call_to_action.CallToAction;

/**
 * The second call to action of a banner or promotion; taps on it are tagged as secondary.
 */
public class SecondaryCallToAction extends CallToAction {

    public SecondaryCallToAction() {
    }

    protected SecondaryCallToAction(Parcel in) {
        super(in);
    }

    public static final Creator<SecondaryCallToAction> CREATOR = new Creator<SecondaryCallToAction>() {
        @Override
        public SecondaryCallToAction createFromParcel(Parcel in) {
            return new SecondaryCallToAction(in);
        }

        @Override
        public SecondaryCallToAction[] newArray(int size) {
            return new SecondaryCallToAction[size];
        }
    };
}

/*
 * Holds the six values of a ready-to-pay check request as public final fields, set once by the
 * constructor.
 */
package wallet;

import java.util.ArrayList;

/**
 * The ready-to-pay check request CheckOperation sends, with the fields CheckRequestCreator reads.
 */
public final class CheckRequest {
    public final ArrayList<Integer> codeList;
    public final String addressLine1;
    public final String addressLine2;
    public final ArrayList<Integer> codeTitleList;
    public final boolean pagerLocator;
    public final String phoneNumber;

    public CheckRequest(ArrayList<Integer> codeList, String addressLine1, String addressLine2,
            ArrayList<Integer> codeTitleList, boolean pagerLocator, String phoneNumber) {
        // References are stored as given: the two lists stay shared with the caller, and any list
        // or string may be null.
        this.codeList = codeList;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.codeTitleList = codeTitleList;
        this.pagerLocator = pagerLocator;
        this.phoneNumber = phoneNumber;
    }
}

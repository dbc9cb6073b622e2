package wallet;

/**
 * The one string (field id 2) SingleStringCreator reads.
 */
public final class SingleStringParcel {
    public final String value;

    public SingleStringParcel(String value) {
        this.value = value;
    }
}

package app.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The Google Pay deposit's request as the members site hands it over ("amount=...&exponent=..."): the price Google Pay is asked for. */
public class PaymentRequestParamsTest {

    @Test
    public void priceKeepsEveryDigitOfTheAmount() {
        PaymentRequestParams params = new PaymentRequestParams("amount=123456789&exponent=2&countryCode=GB&currencyCode=GBP&merchantId=m1:gw");
        assertTrue(params.isValid());
        assertEquals("1234567.89", params.getPrice());
    }
}

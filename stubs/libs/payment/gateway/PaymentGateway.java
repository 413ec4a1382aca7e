// A plain stand-in for the online payment gateway (a billing service) that the app's payment page
// hands an order to, not the gateway: it takes no money and answers every order unpaid; only a
// test's own call to answerPaid makes it answer paid.
package payment.gateway;

public final class PaymentGateway {

    private static boolean paid;

    private PaymentGateway() {
    }

    /** For tests only: makes the gateway answer the orders that follow paid (true) or unpaid (false). */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    /** Whether the order was paid. */
    public static boolean pay(String orderId, String amount) {
        return paid;
    }
}

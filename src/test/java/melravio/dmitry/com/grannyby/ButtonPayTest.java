/*
 * Checks which Play Store product the pay screen requests for a given amount, without a real
 * store. bindStore makes the billing bind intent connect to UnpaidBillingService.
 * productsAskedToPay opens ButtonPayActivity with the amount in the "message" extra, taps pay and
 * returns the product ids the fake store was asked to buy.
 */
package melravio.dmitry.com.grannyby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ButtonPayTest extends ScreenTestBase {

    /** A Play Store billing service that records what is asked for and leaves every purchase unpaid. */
    private static class UnpaidBillingService extends IInAppBillingService.Stub {
        /**
         * Product ids, in the order getBuyIntent received them; productsAskedToPay clears the list
         * before each screen.
         */
        final List<String> asked = new ArrayList<>();

        private static Bundle response(int code) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", code);
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            asked.add(sku);
            // Every buy request is answered with a non-zero code and no buy intent, so no purchase
            // flow can start.
            return response(1);
        }

        @Override
        public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                              String payload, Bundle extraParams) {
            // The other two buy entry points delegate here, so the sku is recorded whichever one
            // the screen uses.
            return getBuyIntent(apiVersion, packageName, sku, type, payload);
        }

        @Override
        public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus,
                                                String sku, String type, String payload) {
            return getBuyIntent(apiVersion, packageName, sku, type, payload);
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            // Code 0 with three empty lists reports that nothing is owned.
            Bundle bundle = response(0);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
            return bundle;
        }

        @Override
        public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
                                         Bundle extraParams) {
            return getPurchases(apiVersion, packageName, type, continuationToken);
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            return response(1);
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return 0;
        }

        @Override
        public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
            return 0;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return 1;
        }

        @Override
        public int stub(int apiVersion, String packageName, String type) {
            return 0;
        }
    }

    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh store.
     */
    private final UnpaidBillingService store = new UnpaidBillingService();

    @Before
    public void bindStore() {
        // Robolectric connects a bindService call for this action and package to the store binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), store);
    }

    private List<String> productsAskedToPay(String amount) {
        store.asked.clear();
        ButtonPayActivity screen = open(ButtonPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ButtonPayActivity.class).putExtra("message", amount));
        click(screen, R.id.rel_one);
        // Returns a copy, so later clears of asked do not change the result.
        return new ArrayList<>(store.asked);
    }

    @Test
    public void tappingPayAsksTheStoreForTheProductOfTheAmount() {
        assertEquals(Collections.singletonList("buy_fifteen_dollars"), productsAskedToPay("15"));
    }

    @Test
    public void onlyTheWholeAmountChoosesTheProduct() {
        // 25 has no product: nothing is asked, and only the toast naming the amount appears. 17.5
        // must ask for the seventeen-dollar product, not eighteen.
        assertEquals(Collections.emptyList(), productsAskedToPay("25"));
        assertEquals("Будет оплата на 25$", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("buy_seventeen_dollars"), productsAskedToPay("17.5"));
    }
}

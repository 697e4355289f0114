// Stand-in for the app store's billing service: unpaid unless a test sets paid.
package billing;

import java.util.*;

public class Billing {
    public static boolean paid;
    public static final Set<String> owned = new HashSet<>();

    public static boolean purchase(String productId) {
        if (paid) owned.add(productId);
        return paid;
    }
}

/*
 * Runs PurchaseActivity under Robolectric and checks the premium screen: four benefits are shown,
 * the reviews scroll on their own, and the back button closes the screen. It also checks that
 * buying closes the screen only once Billing reports payment and that the privacy button opens the
 * policy link. Each click idles the main looper so that posted work has run before the asserts.
 */
package app.premium

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.Billing
import com.abcmethodlp.camerascanner.PurchaseActivity
import com.abcmethodlp.camerascanner.R
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * setup() takes a new activity through create, start and resume for each test.
     */
    private val activity = buildActivity(PurchaseActivity::class.java).setup().get()

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun showsScrollsAndCloses() {
        assertEquals(4, activity.findViewById<GridView>(R.id.gv_benefits).count)
        // Advancing the clock 5 seconds should trigger one scroll step, taking the first visible
        // review from 0 to 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        val reviews = activity.findViewById<RecyclerView>(R.id.rv_reviews).layoutManager as LinearLayoutManager
        assertEquals(1, reviews.findFirstVisibleItemPosition())
        click(R.id.iv_back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun buyClosesOnlyWhenPaid() {
        click(R.id.ll_buy)
        // Billing.owned is still empty, so restore adds nothing and the activity must keep
        // running.
        click(R.id.bottom_purchases)
        assertFalse(activity.isFinishing)
        // Billing.purchase now adds the id and returns true, so the repository marks it bought and
        // the observer finishes the activity.
        Billing.paid = true
        click(R.id.ll_buy)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun privacyOpensPolicyLink() {
        click(R.id.bottom_privacy)
        // The next started intent must carry the policy_link string as its data URI.
        assertEquals(activity.getString(R.string.policy_link), shadowOf(activity).nextStartedActivity.dataString)
    }
}

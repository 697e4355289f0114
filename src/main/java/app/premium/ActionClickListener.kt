/*
 * Handles clicks in one of three ways chosen by type: 0 sets a brush shape from a switch, 1 opens
 * the policy link from PremiumFragment, and any other value finishes SignatureActivity.
 */
package app.premium

import android.content.Intent
import android.net.Uri
import android.view.View
import com.abcmethodlp.camerascanner.R
import com.abcmethodlp.camerascanner.SignatureActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import brush.BrushShape

/**
 * target is cast to the class that type expects only when a click happens, so a mismatched pair
 * throws ClassCastException then.
 */
class ActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // A checked switch sets shape 3 and an unchecked one sets 1.
            0 -> {
                (target as BrushShape).shape = if ((view as SwitchMaterial).isChecked) 3 else 1
            }
            1 -> {
                val fragment = target as PremiumFragment
                fragment.startActivity(Intent(
                    Intent.ACTION_VIEW, Uri.parse(fragment.resources.getString(
                R.string.policy_link)
            )))
            }
            else -> {
                (target as SignatureActivity).finish()
            }
        }
    }
}

/*
 * Hosts a headless fragment that launches the Huawei ID sign-in screen as soon as it is created
 * and reports the outcome to its activity. onCreate builds the auth parameters, gets the sign-in
 * intent from the account service and starts it under request code 1002, and onActivityResult
 * handles only that code. Results reach the host solely through HwidConsumer, so a host activity
 * that does not implement it gets no callback.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.huawei.hmf.tasks.Task
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService

class HWIDHiddenFragment : BaseFragment() {

    var authParams : AccountAuthParams? = null
    var authService : AccountAuthService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fragment instance across configuration changes so the pending sign-in request
        // stays with the same object.
        retainInstance = true
        // Requests id, uid, email and profile on top of the default auth parameters.
        authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setId()
            .setUid()
            .setEmail()
            .setProfile()
            .createParams()
        authService = AccountAuthManager.getService(activity, authParams)

        val signInIntent = authService?.signInIntent

        if (signInIntent != null) {
            startActivityForResult(signInIntent, 1002)
        } else {
            // Without an intent no result will ever arrive, so the host is told right away that
            // sign-in was cancelled.
            LOG?.verbose("onCreate: signInIntent is null, notifying cancelled")
            val consumer = activity
            if(consumer is HWIDHiddenFragment.HwidConsumer) {
                consumer.onHwidCancelled()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_CANCELED) {
                LOG?.info(
                "onActivityResult: RESULT_CANCELED - hwid request was cancelled"
                )
                val consumer = activity
                if(consumer is HWIDHiddenFragment.HwidConsumer) {
                    consumer.onHwidCancelled()
                }
            } else {
                // Every result code other than RESULT_CANCELED, not only success, is parsed into a
                // task, so the consumer must check isSuccessful itself.
                val authAccountTask: Task<AuthAccount> =
                    AccountAuthManager.parseAuthResultFromIntent(data)
                LOG?.info(
                    "onActivityResult: hwid request status: success:" + authAccountTask.isSuccessful() + ", canceled:" + authAccountTask.isCanceled()
                )
                val consumer = activity
                if(consumer is HWIDHiddenFragment.HwidConsumer) {
                    consumer.onHwidResult(authAccountTask)
                }
            }
        }
    }

    companion object {
        val LOG : Logger4? = null


        fun newInstance(extraData: Intent?): HWIDHiddenFragment? {
            val fragment = HWIDHiddenFragment()
            val args = Bundle()
            // Returns a fragment with an empty arguments bundle.
            fragment.arguments = args
            return fragment
        }

        val tag: String?

            get() {
                var tag: String = HWIDHiddenFragment::class.java.simpleName
                tag += ""
                return tag
            }
    }

    override fun getPrimaryText(): String {
        return "HWIDFragment"
    }

    override fun getSecondaryText(): String {
        return "HWIDFragment"
    }

    /**
     * Implemented by the host activity to receive either the parsed sign-in task or a
     * cancellation.
     */
    interface HwidConsumer {
        fun onHwidResult(authAccountTask: Task<AuthAccount>)
        fun onHwidCancelled()

    }
}

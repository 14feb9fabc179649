/*
 * Hosts a hidden fragment that runs an account sign-in and turns its outcome into an activity
 * result. onCreate adds the fragment only on first creation. onActivityResult passes every result
 * on to that fragment, found by its tag. The fragment reports back through the HwidConsumer
 * callbacks, and both callbacks set the result extras and then finish the activity.
 */
package pl.galnovex.core.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.result.AuthAccount
import unnamed.HWIDHiddenFragment
import unnamed.Logger
import com.huawei.hmf.tasks.Task
import pl.galnovex.automapa.R

class HWIDHiddenActivity : AppCompatActivity(), HWIDHiddenFragment.HwidConsumer {

    companion object {
        private val logger: Logger? = null
    }

    /**
     * A cancel returns RESULT_CANCELED with empty hwid, email and avatar extras and no userName
     * extra.
     */
    override fun onHwidCancelled() {
        val intent = Intent()
        intent.putExtra("hwid", "")
        intent.putExtra("email", "")
        intent.putExtra("avatar", "")
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * A failed task still returns RESULT_OK, but with every extra left empty, so an empty hwid
     * marks the failure, not the result code. On success hwid comes from unionId, and a missing
     * email, avatar or display name becomes an empty string.
     */
    override fun onHwidResult(hwidTask: Task<AuthAccount>) {

        logger?.info("HWID: sign in task completed")
        var hwid = ""
        var email = ""
        var avatarUriString = ""
        var userName = ""
        if (hwidTask.isSuccessful) {
            val huaweiAccount = hwidTask.result
            logger?.info("HWID: idToken present:" + (huaweiAccount.idToken != null))
            logger?.info("HWID: uid:" + huaweiAccount.uid)
            logger?.info("HWID: email:" + huaweiAccount.email)
            logger?.info("HWID: huaweiAccount.avatarUriString:" + huaweiAccount.avatarUriString)
            logger?.info("HWID: huaweiAccount.unionId:" + huaweiAccount.unionId)
            logger?.info("HWID: huaweiAccount.displayName:" + huaweiAccount.displayName)
            logger?.info("HWID: huaweiAccount.givenName:" + huaweiAccount.givenName)
            logger?.info("HWID: huaweiAccount.openId:" + huaweiAccount.openId)
            hwid = huaweiAccount.unionId
            email = huaweiAccount.email ?: ""
            avatarUriString = huaweiAccount.avatarUriString ?: ""
            userName = huaweiAccount.displayName ?: ""
        } else {
            // The task's exception is cast to ApiException so its status code can be logged.
            logger?.info("HWID: sign in failed : " + (hwidTask.exception as ApiException).statusCode)
        }
        val intent = Intent()
        intent.putExtra("hwid", hwid)
        intent.putExtra("email", email)
        intent.putExtra("avatar", avatarUriString)
        intent.putExtra("userName", userName)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Found by the same tag used when adding it in onCreate, so this also finds the instance
        // the fragment manager restores after recreation.
        val hwIdFragment = supportFragmentManager.findFragmentByTag(HWIDHiddenFragment.tag)
        (hwIdFragment as HWIDHiddenFragment).onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_fragment_container)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a second one.
        if (null == savedInstanceState) {
            val sfm = supportFragmentManager
            val fragmentTransaction = sfm.beginTransaction()
            val hwidFragment = HWIDHiddenFragment.newInstance(intent)
            fragmentTransaction.add(R.id.fragment_container, hwidFragment!!, HWIDHiddenFragment.tag)
            fragmentTransaction.commit()
        }
    }
}

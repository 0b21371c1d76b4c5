package com.solroto.clean.ui.securityfinish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.bridedex.AppPrefs
import app.bridedex.ToolAction
import app.bridge.AppContextHolder
import cn.opip.tool.R
import com.solroto.clean.ui.accountdetection.AccountDetectionActivity
import com.solroto.clean.ui.toolbox.CameraScanActivity
import com.solroto.clean.ui.toolbox.PayEnvironmentActivity
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity
import com.solroto.clean.widget.FinishCardView
import ui.recommend.RecmedItemBuilder
import ui.recommend.RecmedItemModel
import ui.target.CleanUtils
import util.AppUtils
import app.listeners.ItemClickDispatcher
import app.ui.click.ActivityClickListener

/**
 * Finish page of the security tools: started with the tool's id (101 account detection, 102 pay
 * environment, 106 virus library update, 107 overall virus kill, 108 camera scan, ...) and whether
 * the tool has just finished its check (isFinish) or was done a short while ago. It names the tool
 * and its result, and recommends up to two other security checks that are due; tapping one starts
 * it and closes this page.
 */
class NewCleanSecurityFinishPlusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_clean_security_finish_plus)
        // 0 when started without a type; no recommended id is 0, so then no check is left out.
        val type = intent.getIntExtra("type", 0)
        findViewById<TextView>(R.id.left_title).text = CleanUtils.getToolName(this, type)
        findViewById<View>(R.id.iv_back).setOnClickListener(ActivityClickListener(this, 10))
        // The overall kill stores how many files it went through; the other checks only say safe.
        findViewById<TextView>(R.id.function_title).text = if (type == 107) {
            // The count comes from the "key_caches_files" preferences and is 0 if it was never
            // stored.
            val num = AppUtils.getNamedPrefs(AppContextHolder.getContext(), "key_caches_files")
                .getInt("all_virus_kill_num", 0)
            getString(R.string.security_finish_scanned, num)
        } else {
            getString(R.string.security_finish_safe)
        }
        // Without isFinish the page says the check was done a while ago.
        findViewById<TextView>(R.id.function_sub_title).setText(
            if (intent.getBooleanExtra("isFinish", false)) R.string.security_finish_done
            else R.string.security_finish_recent
        )
        // At most two cards, so a third due check is not shown.
        val cards = listOf<FinishCardView>(findViewById(R.id.card_1), findViewById(R.id.card_2))
        val items = recommendItems(type)
        cards.forEachIndexed { i, card ->
            val item = items.getOrNull(i)
            // A card with no item is hidden, for example when only one check is due.
            card.visibility = if (item == null) View.GONE else View.VISIBLE
            // Skips only this card, like continue.
            item ?: return@forEachIndexed
            card.setImage(item.imageIcon)
            card.setSubTitle1(item.content1)
            card.setSubTitle2(item.content2)
            card.setButtonText(item.buttonText)
            card.setOnClickListener(ItemClickDispatcher(this, item, 4))
        }
    }

    /**
     * The security checks whose last run is long enough ago, in this order, leaving out the page's
     * own tool. The WiFi check is not among them: RecmedItemBuilder gives its id (105) no tool.
     */
    private fun recommendItems(type: Int): List<RecmedItemModel> {
        // linkedMapOf keeps insertion order, so the cards follow 107, 101, 102, 108.
        val due = linkedMapOf(
            107 to AppPrefs.isKillVirusOverallDue(),
            101 to AppPrefs.isAccountDetectionDue(),
            102 to AppPrefs.isPayDetectionDue(),
            108 to AppPrefs.isCameraScanDetectionDue()
        )
        // Example: type 101 with every check due gives 107, 102 and 108, and the two cards show
        // 107 and 102.
        return due.filter { it.key != type && it.value }.keys.map { id ->
            val title = CleanUtils.getToolName(this, id)
            RecmedItemModel(
                title, SpannableString(title), SpannableString(getString(R.string.security_recommend_tip)),
                R.drawable.security_recommend_icon, getString(R.string.security_recommend_button), id
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, type: Int, isFinish: Boolean) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, NewCleanSecurityFinishPlusActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("isFinish", isFinish)
            context.startActivity(intent)
        }

        /**
         * The back button: closes the page.
         */
        @JvmStatic
        fun onBackClick(activity: NewCleanSecurityFinishPlusActivity, view: View) {
            activity.finish()
        }

        /**
         * A recommended check: starts the tool of its RecmedItemBuilder action and closes this page.
         */
        @JvmStatic
        fun onItemClick(activity: NewCleanSecurityFinishPlusActivity, item: RecmedItemModel, view: View) {
            // The cast throws if the builder's item is not a ToolAction; a tool name not listed
            // returns without starting the tool or closing the page.
            val target = when ((RecmedItemBuilder(item.title, item.functionId).item as ToolAction).tool) {
                "账号检测" -> AccountDetectionActivity::class.java
                "支付环境检测" -> PayEnvironmentActivity::class.java
                "全盘杀毒" -> VirusKillOverallActivity::class.java
                "摄像头检测" -> CameraScanActivity::class.java
                else -> return
            }
            // The recommended check's id is passed on as its type.
            activity.startActivity(Intent(activity, target).putExtra("type", item.functionId))
            // Finishing here means back from the started tool doesn't return to this page.
            activity.finish()
        }
    }
}

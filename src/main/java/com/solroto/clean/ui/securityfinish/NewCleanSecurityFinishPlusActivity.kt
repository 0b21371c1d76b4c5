package com.solroto.clean.ui.securityfinish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.opip.tool.R
import ui.target.CleanUtils

/**
 * Finish page of the security tools: started with the tool's id (101 account detection, 102 pay
 * environment, 107 overall virus kill, ...), it shows that tool's name; the security finish
 * page's own issue fills the rest.
 */
class NewCleanSecurityFinishPlusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool_title)
        findViewById<TextView>(R.id.tool_title)?.text =
            CleanUtils.getToolName(this, intent.getIntExtra("type", 0))
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, type: Int, isFinish: Boolean) {
            context ?: return
            val intent = Intent(context, NewCleanSecurityFinishPlusActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("isFinish", isFinish)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

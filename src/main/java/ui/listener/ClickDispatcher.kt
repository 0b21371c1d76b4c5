/*
 * One click listener whose meaning of target and item depends on type. Type 0 forwards the click
 * to a SpeedUpResultAdapter holder's listener with its adapter position. Type 1 delegates to
 * WhiteListInstallPackageAdapter.handleInstallClick. Any other type runs a block with 300 ms
 * debouncing. The casts follow type only, so a mismatched pair throws ClassCastException.
 */
package ui.listener

import android.view.View
import com.solroto.clean.model.JunkResultWrapper
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter
import com.solroto.clean.ui.main.adapter.WhiteListInstallPackageAdapter
import com.solroto.clean.ui.main.bean.AppInfoBean
import kotlin.jvm.internal.Ref

class ClickDispatcher(val target: Any,val item: Any,val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0->{
                val holder = target as SpeedUpResultAdapter.ViewHolder
                val data  =item as JunkResultWrapper
               holder.clickListener?.onItemClick(v,data,holder.adapterPosition)
            }
            1->{
                WhiteListInstallPackageAdapter.handleInstallClick(target as WhiteListInstallPackageAdapter, item as AppInfoBean, v)
            }
            else->{
                val lastClickTime = target as Ref.LongRef
                val block = item as (View) -> Unit
                val now = System.currentTimeMillis()
                // With a last click at 1000, a click at 1250 is ignored and leaves the time
                // unchanged, while a click at 1300 runs the block and stores 1300. Listeners
                // sharing one LongRef are debounced together.
                if (now - lastClickTime.element >= 300) {
                    // A null view makes this cast throw.
                    block.invoke(v as View)
                    lastClickTime.element =now
                }
            }
        }
    }
}

/*
 * Routes a click on a list row to handling chosen by kind. Kinds 0 and 1 forward to the static
 * onItemClick of QQCleanFileAdapter or PhoneAccessBelowAdapter. Any other kind toggles the
 * selection of a FileTitleEntity group. Target and holder are stored as Object and cast only on
 * click, so kind must match the types passed in.
 */
package ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.solroto.clean.ui.main.adapter.FileChooseAdapter;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

public final class AdapterClickListener implements View.OnClickListener{


    public final Object target;
    public final Object holder;
    public final int position;
    public final int kind;

    public AdapterClickListener(RecyclerView.Adapter target, int position, RecyclerView.ViewHolder holder, int kind){
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // A kind that does not match the stored objects makes the cast throw ClassCastException at
        // click time, not at construction.
        switch (kind){
            case 0:
                QQCleanFileAdapter.onItemClick((QQCleanFileAdapter)target, position, (RecyclerView.ViewHolder) holder,view);
                break;
            case 1:
                PhoneAccessBelowAdapter.onItemClick((PhoneAccessBelowAdapter) target,position,(RecyclerView.ViewHolder)holder,view);
                break;
            default:
                // Here holder is the title entity, not a view holder. Its flag flips, the check
                // view shows it, and every child is given the same value.
                FileChooseAdapter fileChooseAdapter = (FileChooseAdapter)target;
                FileTitleEntity fileTitle = (FileTitleEntity) holder;
                if (fileTitle.isSelect) {
                    fileTitle.isSelect = false;
                } else {
                    fileTitle.isSelect = true;
                }
                fileChooseAdapter.binding.checkView.setSelected( fileTitle.isSelect);
                // Children copy the group's new state, so the whole group is selected or cleared
                // together. An empty lists changes only the title.
                for (FileChildEntity entity: fileTitle.lists) {
                    entity.isSelect = fileTitle.isSelect;
                }
                // The listener is optional. When set, it gets the group position, -1 as the second
                // argument and the new state.
                if (fileChooseAdapter.checkListener != null) {
                    fileChooseAdapter.checkListener.onCheckChanged(position,-1, fileTitle.isSelect);
                }
                break;
        }
    }

    /**
     * Builds the group-toggle form, fixing kind at 2 so onClick takes the default branch.
     */
    public AdapterClickListener(FileChooseAdapter target, FileTitleEntity holder, int position){
        this.kind = 2;
        this.target = target;
        this.holder = holder;
        this.position = position;
    }
}

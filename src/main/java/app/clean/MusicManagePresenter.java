package app.clean;

import com.solroto.clean.ui.main.bean.MusicInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the music screen's shared state: musicList and selectedFiles, which MusicLoader fills, and
 * the activity whose content resolver that loader queries.
 */
public class MusicManagePresenter extends BasePresenter {

    public List<MusicInfoBean> musicList = new ArrayList<>();
    public List<File> selectedFiles = new ArrayList<>();
    public RxAppCompatActivity activity;

    public MusicManagePresenter(RxAppCompatActivity activity){
        this.activity = activity;
    }
}

/*
 * Passes each received photo list to the FileHomeActivity behind the calculator's view.
 */
package app.clean;

import com.solroto.clean.ui.main.activity.FileHomeActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

public class PhotoListConsumer implements Consumer {

    public final CacheSizeCalculator calculator;

    public PhotoListConsumer(CacheSizeCalculator calculator) {
        this.calculator = calculator;
    }

    /**
     * The raw Consumer accepts any object. An item that is not a List, or a view that is not that
     * activity, throws ClassCastException.
     */
    @Override
    public void accept(Object photos) throws Exception {
        ((FileHomeActivity) calculator.view).getPhotoInfo((List) photos);
    }

}

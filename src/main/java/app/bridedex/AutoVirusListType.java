package app.bridedex;

import com.google.gson.reflect.TypeToken;
import com.solroto.clean.ui.autov.model.AutoVirusBean;

import java.util.List;

/**
 * Captures List<AutoVirusBean> as a runtime type so Gson can deserialize a JSON array into it.
 */
public class AutoVirusListType extends TypeToken<List<AutoVirusBean>> {
}

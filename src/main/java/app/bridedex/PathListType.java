/*
 * Gson TypeToken subclass that keeps the List<PathData> element type for deserializing lists.
 */
package app.bridedex;

import com.solroto.clean.ui.main.bean.PathData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class PathListType extends TypeToken<List<PathData>> {
}

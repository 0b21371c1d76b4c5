package scan;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * What the user chose to clean: the entries of each kind and whether everything was checked.
 */
public class ScanResult {
    /**
     * Insertion order keeps each kind where it was first added.
     */
    public LinkedHashMap<ScanningResultType, ArrayList<FirstJunkInfo>> junkMap = new LinkedHashMap<>();
    /**
     * Both flags start true: everything counts as checked until the user unchecks something.
     */
    public boolean checkAll = true;
    public boolean cachesCheckAll = true;
}

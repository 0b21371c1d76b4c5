package app.bridedex;

import com.solroto.clean.ui.autov.model.AutoVirusBean;

import java.util.List;

/**
 * Subclassing captures the generic list type so it survives erasure at runtime.
 */
public class AutoVirusListType extends p3.a_2<List<AutoVirusBean>> {
}

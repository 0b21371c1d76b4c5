/*
 * Declares two Room queries over uninstallList: each distinct packageName, and every row matching
 * one given packageName.
 */
package db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.solroto.clean.model.path.UninstallList;

import java.util.List;

@Dao
public interface UninstallListDao {

    @Query("SELECT DISTINCT packageName FROM uninstallList")
    public abstract List<String> getDistinctPackageNames();
    @Query("SELECT * FROM uninstallList WHERE packageName= :packageName ")
    List<UninstallList> findByPackageName(String packageName);
}

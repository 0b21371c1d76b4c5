/*
 * Declares one Room query that returns every uselessApk row, with no filter or ordering.
 */
package db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.solroto.clean.model.path.UselessApk;

import java.util.List;

@Dao
public interface UselessApkDao {


    @Query("SELECT * FROM uselessApk")
    List<UselessApk> getAll();


}

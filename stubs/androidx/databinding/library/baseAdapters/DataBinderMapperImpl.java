// Stand-in for the mapper of androidx.databinding's adapters library (not served): it maps no
// layout of this app.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}

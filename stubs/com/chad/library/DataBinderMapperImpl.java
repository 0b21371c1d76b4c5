// Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper (not served): it maps no
// layout of this app.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}

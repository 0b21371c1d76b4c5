package com.solroto.clean.ui.main.bean;

/**
 * One entry of a path list read from JSON through PathListType.
 */
public class PathData {
}

// Stand-in for RxLifecycle's RxAppCompatActivity (its served build needs the old support
// library): the code only hands it to presenters as the activity they belong to.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lacks RxLifecycle's lifecycle() and bindToLifecycle().
 */
public class RxAppCompatActivity extends AppCompatActivity {
}

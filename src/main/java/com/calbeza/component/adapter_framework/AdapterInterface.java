package com.calbeza.component.adapter_framework;

import android.os.Bundle;

import java.util.List;

/**
 * The data behind a list adapter: the items, read again on each use, and the parameters handed to
 * each delegate when it binds an item.
 */
public interface AdapterInterface {

    <T> List<AdapterItem> getDataSet();

    Bundle getParameters();
}

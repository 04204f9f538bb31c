package loaderdata;

import androidx.lifecycle.LiveData;

/** The live data a loader's results go to. */
public class LoaderLiveData extends LiveData {
}

package loaderdata;

import androidx.lifecycle.c0_2;

/** The live data a loader's results go to. */
public class LoaderLiveData extends c0_2 {
}

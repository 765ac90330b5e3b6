package cn.leancloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LeanCloud's LCQuery. A class's objects are a JSON array of objects in
 * "&lt;className&gt;.json" in the folder that the system property "leancloud.data" names; with no
 * such file the class has no objects, and a file that can't be read that way is an error.
 */
public class LCQuery<T extends LCObject> {

    private final String className;

    public LCQuery(String className) {
        this.className = className;
    }

    /** Reads on a background thread and delivers on the main thread, as the SDK does. */
    public Observable<List<T>> findInBackground() {
        return Observable.fromCallable(this::find)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    private List<T> find() throws Exception {
        List<T> objects = new ArrayList<>();
        String folder = System.getProperty("leancloud.data");
        File file = new File(folder == null ? "" : folder, className + ".json");
        if (folder == null || !file.isFile()) {
            return objects;
        }
        try (Reader reader = new FileReader(file)) {
            List<Map<String, Object>> stored = new Gson().fromJson(reader,
                    new TypeToken<List<Map<String, Object>>>() {}.getType());
            if (stored == null) {
                throw new IllegalStateException(file + " holds no objects");
            }
            for (Map<String, Object> fields : stored) {
                objects.add((T) new LCObject(fields));
            }
        }
        return objects;
    }
}

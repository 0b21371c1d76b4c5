/*
 * Hands a File to Glide as a resource that holds no pooled memory: its size is a nominal 1 and
 * recycling does nothing, so the file stays on disk.
 */
package app.resource.file;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class FileResource implements Resource<File> {

    public final File file;

    public FileResource(File file) {
        // Null is rejected here, so get never returns null.
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @NonNull
    @Override
    public Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @NonNull
    @Override
    public final File get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}

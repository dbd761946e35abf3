/*
 * Rewrites compiled class files under a directory in place, renaming support-library type names to
 * their androidx ones. main picks the files whose raw bytes mention android/support/; rewrite
 * parses only the constant pool, passes each UTF-8 entry through map, copies every other entry
 * unchanged and appends the rest of the file. A file is written back only when some entry changed.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Build step run by resources.sh: does for the unpacked AAR classes what Gradle's Jetifier does,
 * renaming the support-library classes that served libraries still name (SmartRefreshLayout's
 * kernel) to their androidx ones in each class file's constant pool.
 * Usage: java Jetify.java DIR
 */
public class Jetify {
    // most specific first
    private static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws IOException {
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            // Casting the stream's iterator method to Iterable allows a plain loop, whose body may
            // throw IOException, which a forEach lambda could not.
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(file);
                // ISO-8859-1 maps each byte to one char, so this finds the ASCII text in any
                // constant without parsing; files without it are skipped.
                if (new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    byte[] out = rewrite(in);
                    if (out != null) {
                        Files.write(file, out);
                    }
                }
            }
        }
    }

    /** The class with its mapped names renamed, or null if none is named. */
    private static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream data = new DataInputStream(new java.io.ByteArrayInputStream(in));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(data.readLong()); // magic, minor, major
        int count = data.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = data.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the same two-byte-length modified UTF-8 as class
                    // file constants, so a longer name only grows its own entry.
                    String s = data.readUTF();
                    String mapped = map(s);
                    changed |= !mapped.equals(s);
                    out.writeUTF(mapped);
                    break;
                }
                // Long and double constants take two pool slots, hence the extra i++.
                case 5: case 6: out.writeLong(data.readLong()); i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(data.readInt()); break;
                case 15: out.writeByte(data.readUnsignedByte()); out.writeShort(data.readUnsignedShort()); break;
                case 7: case 8: case 16: case 19: case 20: out.writeShort(data.readUnsignedShort()); break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        if (!changed) {
            return null;
        }
        // Everything after the pool refers to constants by index, so it is copied byte for byte.
        data.transferTo(out);
        return bytes.toByteArray();
    }

    private static String map(String s) {
        if (!s.contains("android/support/")) {
            return s;
        }
        // Order matters: for Landroid/support/v4/view/ViewPager; the ViewPager entry runs first
        // and gives Landroidx/viewpager/widget/ViewPager;, which the broader v4/view/ entry then
        // no longer matches; the other way round it would become androidx/core/view/ViewPager.
        for (String[] m : MAP) {
            s = s.replace(m[0], m[1]);
        }
        return s;
    }
}

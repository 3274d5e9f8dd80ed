/*
 * Loads flat key-value pairs from an XML document whose root element holds one child per key: the
 * element name is the key and its text is the value. Subclasses supply the root tag and the input
 * stream. The nested AssetXmlStore reads an app asset, and FACTORY builds those stores. getEntries
 * loads lazily while the list is empty and logs failures. loadEntries parses fully, then swaps in
 * the list and rebuilds the lookup map under the instance lock. getValue reads only the map, so it
 * returns "" until a load has run.
 */
package app.util2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.context.AppContext;

import app.log.Logger;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class XmlKeyValueStore {
    /**
     * Replaced as a whole on each successful load; while it is empty, getEntries tries to load
     * again.
     */
    public List<KvPair> entries = new ArrayList();
    /**
     * Lookup from element name to pair; when two children share a name, the later one wins because
     * put overwrites.
     */
    public HashMap<String, KvPair> entryMap = new HashMap(16);

    public abstract String getRootTag();
    public abstract InputStream openStream();

    /**
     * The parser must sit on the root start tag, otherwise require throws; reading continues until
     * the root's end tag. Example: <r><a>1</a><b/></r> yields [a=1, b=""].
     */
    public final List<KvPair> parseEntries(XmlPullParser parser) {
        try {
            parser.require(XmlPullParser.START_TAG, (String) null, getRootTag());
            List<KvPair> entries = new ArrayList<>();
            KvPair pair = null;

            // The loop ends at the first end tag whose name equals the root tag.
            while (parser.next() != XmlPullParser.END_TAG || !Intrinsics.areEqual(parser.getName(), getRootTag())) {
                switch (parser.getEventType()) {
                case XmlPullParser.START_TAG:
                    // A start tag while a pair is open has its whole subtree skipped before the
                    // next pair is created.
                    if (pair != null) {
                        skipElement(parser);
                    }

                    pair = new KvPair(parser.getName(), "");
                    break;
                case XmlPullParser.TEXT:
                   // Whitespace between sibling elements arrives while no pair is open and is
                   // ignored; each text event replaces the value rather than appending.
                   if (pair != null) {
                       String text = parser.getText();
                       pair.setValue(text != null ? text : "");
                   }
                   break;
                case XmlPullParser.END_TAG:
                    // A pair is stored only when an end tag closes it, so an empty element still
                    // yields a "" value.
                    if (pair != null) {
                        entries.add(pair);
                    }
                    pair = null;
                    break;
                default:
                }
            }

            return entries;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Any parse or I/O failure is rethrown undeclared; the list and map are touched only after a
     * complete parse, so a failed load leaves earlier data in place.
     */
    public final void loadEntries() {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            // With namespace processing off, getName returns the raw tag including any prefix, and
            // that is what root and key comparisons use.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            InputStream stream = openStream();
            Throwable streamFailure = null;

            try {
                InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
                Throwable failure = null;

                try {
                    parser.setInput(reader);

                    // Skips the prolog up to the first start tag (event 2 is START_TAG), so
                    // parseEntries starts on the root element.
                    while(true) {
                        int current = parser.next();
                        if (current == 2) {
                            break;
                        }
                    }

                    List<KvPair> list = this.parseEntries(parser);
                    // Replacing the list and rebuilding the map happen as one step under the
                    // instance lock.
                    synchronized(this) {
                        entries = list;
                        entryMap.clear();
                        Iterator iter = entries.iterator();

                        while (iter.hasNext()) {
                            KvPair e = (KvPair) iter.next();
                            HashMap map = this.entryMap;
                            String key = e.getKey();
                            map.put(key, e);
                        }

                        Unit unit = Unit.INSTANCE;
                    }
                } catch (Throwable e) {
                    failure = e;
                    throw e;
                } finally {
                    // closeFinally closes the reader, and if a failure is already propagating,
                    // close errors are added as suppressed instead of replacing it.
                    CloseableKt.closeFinally(reader, failure);
                }
            } catch (Throwable e) {
                streamFailure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, streamFailure);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads again on every call while the list stays empty, which includes a document with no
     * children or a failed load. Exception failures are logged, and the empty list is returned.
     */
    public final List<KvPair> getEntries() {
        if (entries.isEmpty()) {
            try {
               loadEntries();
            } catch (Exception e) {
                Logger.e("XmlKeyValueStore", "parser(" + getRootTag() + ") key-value error: " + e);
            }
        }
        return entries;
    }

    /**
     * Returns "" for unknown keys and never triggers a load, so entries must be loaded first, for
     * example via getEntries.
     */
    public final String getValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        KvPair pair = entryMap.get(key);
        if (pair != null) {
           String value = pair.getValue();
           if (value != null) {
               return value;
           }
        }
        return "";
    }

    public final Context getContext() {
        return AppContext.getAppContext();
    }

    /**
     * Must start on a start tag and leaves the parser on the matching end tag. Example:
     * <a><b/></a> moves the depth 1, 2, 1, 0.
     */
    public final void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
           switch (parser.next()) {
           case XmlPullParser.END_TAG:
               --depth;
               break;
           case XmlPullParser.START_TAG:
               ++depth;
               break;
           }
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * Reads the document from the application's assets by file name, through the application
     * context.
     */
    public static final class AssetXmlStore extends XmlKeyValueStore {
        public final String rootTag;
        public final String assetFileName;

        public AssetXmlStore(String name, String root) {
            super();
            Intrinsics.checkNotNullParameter(name, "assetFileName");
            Intrinsics.checkNotNullParameter(root, "rootTag");
            this.assetFileName = name;
            this.rootTag = root;
        }

        @Override
        public InputStream openStream() {
            try {
                // AssetManager.open throws IOException for a missing asset; it reaches loadEntries
                // unchecked.
                InputStream stream = getContext().getAssets().open(assetFileName);
                Intrinsics.checkNotNullExpressionValue(stream, "c.assets.open(assetFileName)");
                return stream;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }
        @Override
        public String getRootTag() {
            return rootTag;
        }
    }

    /**
     * Mutable entry with value-based equality; the value starts as "" and is filled from element
     * text during parsing.
     */
    public static final class KvPair {
        public String key;
        public String value;

        public KvPair(String name, String value) {
            Intrinsics.checkNotNullParameter(name, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            this.key = name;
            this.value = value;
        }

        public final String getKey() {
            return key;
        }

        public final String getValue() {
            return value;
        }

        public final void setValue(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof KvPair) {
                    KvPair kvPair = (KvPair) other;
                    if (Intrinsics.areEqual(key, kvPair.key) && Intrinsics.areEqual(value, kvPair.value)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = key;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = value;
            // Combines the hashes as key*31 + value, with null counted as 0.
            return hashCode + (str2 != null ? str2.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "KvPair(key=" + key + ", value=" + value + ")";
        }
    }

    /**
     * Builds asset-backed stores; the DefaultConstructorMarker overload only delegates to the
     * no-argument constructor.
     */
    public static final class XmlStoreFactory {
        public XmlStoreFactory() {
        }

        public XmlStoreFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final XmlKeyValueStore create(String name, String root) {
            Intrinsics.checkNotNullParameter(name, "assetName");
            Intrinsics.checkNotNullParameter(root, "rootTag");
            return new AssetXmlStore(name, root);
        }
    };

    public static final XmlStoreFactory FACTORY = new XmlStoreFactory();
}

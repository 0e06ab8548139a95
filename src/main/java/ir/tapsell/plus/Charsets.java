/*
 * Looks up charsets once, when the class initializes, and keeps only UTF-8 in UTF_8. The UTF-16,
 * UTF-16BE, UTF-16LE, US-ASCII and ISO-8859-1 lookups are null-checked and then dropped. All six
 * are charsets that every Java platform must support, so forName finds each of them.
 */
package ir.tapsell.plus;

import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public abstract class Charsets {
    public static volatile Charset cachedCharset;
    
    public static volatile Charset secondCachedCharset;
    
    public static final Charset UTF_8;

    static {
        Charset charsetUtf8 = Charset.forName("UTF-8");
        // The Kotlin intrinsic throws, naming the expression "forName(...)", if the lookup returns
        // null.
        Intrinsics.checkNotNullExpressionValue(charsetUtf8, "forName(...)");
        UTF_8 = charsetUtf8;
        
        Charset ignoredUtf16 = Charset.forName("UTF-16");
        Intrinsics.checkNotNullExpressionValue(ignoredUtf16, "forName(...)");
        
        Charset ignoredUtf16Be = Charset.forName("UTF-16BE");
        Intrinsics.checkNotNullExpressionValue(ignoredUtf16Be, "forName(...)");
        
        Charset ignoredUtf16Le = Charset.forName("UTF-16LE");
        Intrinsics.checkNotNullExpressionValue(ignoredUtf16Le, "forName(...)");
        
        Charset ignoredUsAscii = Charset.forName("US-ASCII");
        Intrinsics.checkNotNullExpressionValue(ignoredUsAscii, "forName(...)");
        
        Charset ignoredIso8859 = Charset.forName("ISO-8859-1");
        Intrinsics.checkNotNullExpressionValue(ignoredIso8859, "forName(...)");
    }
}

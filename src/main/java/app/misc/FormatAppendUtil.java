/*
 * Appends format applied to args, then suffix, to the builder.
 */
package app.misc;

public final class FormatAppendUtil
{
    public static void appendFormatted(String format, Object[] args, StringBuilder text, String suffix)
    {
        text.append(String.format(format, args));
        text.append(suffix);
    }
}

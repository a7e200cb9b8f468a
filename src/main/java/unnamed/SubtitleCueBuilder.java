/*
 * Collects subtitle cue properties and then builds a CueData from them. Unset float fields hold
 * -Float.MAX_VALUE (-3.4028235E38f) and unset int fields hold Integer.MIN_VALUE, both installed by
 * the constructor. build() resolves the unset values from textAlignment and maps the alignment to
 * a Layout.Alignment. It then places the line, derives a size from the resolved fraction and its
 * type, and attaches the text.
 */
package unnamed;

import android.text.Layout;

public final class SubtitleCueBuilder
{
    public CharSequence text;
    public long startTimeUs;
    public long endTimeUs;
    public int textAlignment;
    public float line;
    public int lineType;
    public int position;
    public float textSizeFraction;
    public int textSizeType;
    public float widthFraction;
    public int positionAnchor;

    public final CueData build() {
        float textSizeFraction;
        // An unset textSizeFraction takes its default from textAlignment: 5 gives 1.0, 4 gives 0.0
        // and any other value gives 0.5. The resolved value later becomes cue.position.
        if ((textSizeFraction = this.textSizeFraction) == -3.4028235E38f) {
            switch (this.textAlignment) {
                default: {
                    textSizeFraction = 0.5f;
                    break;
                }
                case 5: {
                    textSizeFraction = 1.0f;
                    break;
                }
                case 4: {
                    textSizeFraction = 0.0f;
                    break;
                }
            }
        }
        int textSizeType;
        // An unset textSizeType also follows textAlignment: 1 and 4 give 0, 3 and 5 give 2, and
        // anything else gives 1. It later becomes cue.positionAnchor and chooses the size formula.
        if ((textSizeType = this.textSizeType) == Integer.MIN_VALUE) {
            switch (this.textAlignment) {
                default: {
                    textSizeType = 1;
                    break;
                }
                case 5: {
                    textSizeType = 2;
                    break;
                }
                case 4: {
                    textSizeType = 0;
                    break;
                }
                case 3: {
                    textSizeType = 2;
                    break;
                }
                case 1: {
                    textSizeType = 0;
                    break;
                }
            }
        }
        final CueData cue = new CueData();
        final int textAlignment = this.textAlignment;
        Layout.Alignment alignment = null;
        // Codes 1 and 4 map to ALIGN_NORMAL, 3 and 5 to ALIGN_OPPOSITE, and 2 to ALIGN_CENTER. An
        // unknown code logs a warning and leaves the cue's alignment null, and build still
        // continues.
        switch (textAlignment) {
            default: {
                final int length = String.valueOf(textAlignment).length();
                final StringBuilder sb = new StringBuilder(length + 23);
                LogHelper.warnWithValue(sb, textAlignment, "Unknown textAlignment: ");
                break;
            }
            case 5: {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            }
            case 4: {
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
            case 3: {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            }
            case 2: {
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            }
            case 1: {
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            }
        }
        cue.textAlignment = alignment;
        final float line = this.line;
        final int lineType = this.lineType;
        // When a set line of lineType 0 lies outside [0, 1], it is replaced by 1.0 and the cue is
        // finished in this branch. A line inside that range falls through to the general path
        // below and keeps its value.
        if (line != -3.4028235E38f && lineType == 0) {
            if (line < 0.0f || line > 1.0f) {
                float resolvedLine = 1.0f;
                cue.line = resolvedLine;
                cue.lineType = lineType;
                cue.lineAnchor = this.position;
                cue.position = textSizeFraction;
                cue.positionAnchor = textSizeType;
                float size = this.widthFraction;
                // Type 2 keeps the fraction. Type 1 takes twice the distance to the nearer edge,
                // so 0.8 gives (1 - 0.8) * 2 = 0.4 and 0.3 gives 0.6. Type 0 takes the distance to
                // the far edge, so 0.3 gives 0.7.
                switch (textSizeType) {
                    case 2: {
                        break;
                    }
                    case 1: {
                        if (textSizeFraction > 0.5f) {
                            textSizeFraction = (1.0f - textSizeFraction) * 2.0f;
                            break;
                        }
                        textSizeFraction *= 2.0f;
                        break;
                    }
                    case 0: {
                        textSizeFraction = 1.0f - textSizeFraction;
                        break;
                    }
                    default: {
                        // With any other type, build returns null instead of a cue.
                        Failures.unexpected(String.valueOf(textSizeType));
                        return null;
                    }
                }
                // The size is capped by widthFraction; with the default width of 1.0, type 1 and
                // fraction 0.8, the size is 0.4.
                cue.size = Math.min(size, textSizeFraction);
                cue.verticalType = this.positionAnchor;
                final CharSequence text = this.text;
                // Setting the text also clears the bitmap. With null text, both fields are left as
                // they were.
                if (text != null) {
                    cue.text = text;
                    cue.bitmap = null;
                }
                return cue;
            }
        }
        float resolvedLine = line;
        // An unset line stays at the sentinel unless lineType is 0, in which case it becomes 1.0,
        // the same value used for the out-of-range case above.
        if (line == -3.4028235E38f) {
            resolvedLine = line;
            if (lineType == 0) {
                resolvedLine = 1.0f;
            }
        }
        cue.line = resolvedLine;
        cue.lineType = lineType;
        cue.lineAnchor = this.position;
        cue.position = textSizeFraction;
        cue.positionAnchor = textSizeType;
        float size = this.widthFraction;
        // This repeats the size derivation of the out-of-range branch, so both paths give the same
        // size for the same fraction and type.
        switch (textSizeType) {
            case 2: {
                break;
            }
            case 1: {
                if (textSizeFraction > 0.5f) {
                    textSizeFraction = (1.0f - textSizeFraction) * 2.0f;
                    break;
                }
                textSizeFraction *= 2.0f;
                break;
            }
            case 0: {
                textSizeFraction = 1.0f - textSizeFraction;
                break;
            }
            default: {
                Failures.unexpected(String.valueOf(textSizeType));
                return null;
            }
        }
        cue.size = Math.min(size, textSizeFraction);
        cue.verticalType = this.positionAnchor;
        final CharSequence text = this.text;
        if (text != null) {
            cue.text = text;
            cue.bitmap = null;
        }
        return cue;
    }

    public SubtitleCueBuilder()
    {
        this.startTimeUs = 0L;
        this.endTimeUs = 0L;
        // Alignment 2 (center) and lineType 1 are the starting defaults. The sentinels written
        // below let build tell an unset value apart from an explicit zero.
        this.textAlignment = 2;
        this.line = -3.4028235E38f;
        this.lineType = 1;
        this.position = 0;
        this.textSizeFraction = -3.4028235E38f;
        this.textSizeType = Integer.MIN_VALUE;
        this.widthFraction = 1.0f;
        this.positionAnchor = Integer.MIN_VALUE;
    }
}

/*
 * Value pair of width and height with value equality: two sizes are equal only when both fields
 * match, and hashCode agrees with that. toString labels width as x and height as y.
 */
package app.billing.ui;

public final class ScreenSize
{
    public final int width;

    public final int height;

    public ScreenSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(!(other instanceof ScreenSize))
        {
            return false;
        }
        ScreenSize size = (ScreenSize)other;
        // Field order matters, so (1920, 1080) and (1080, 1920) are not equal.
        if(width != size.width)
        {
            return false;
        }
        if(height != size.height)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Integer.hashCode returns the value itself, so this is width times 31 plus height: (1920, 1080) gives
     * 59520 + 1080 = 60600, while (1080, 1920) gives 35400.
     */
    public final int hashCode()
    {
        return Integer.hashCode(height) + Integer.hashCode(width) * 31;
    }

    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ScreenSize(x=");
        sb.append(width);
        sb.append(", y=");
        sb.append(height);
        sb.append(")");
        return sb.toString();
    }
}

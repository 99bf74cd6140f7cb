package app.billing.ui;

public final class ScreenSize
{
    public final int x;

    public final int y;

    public ScreenSize(int x, int y)
    {
        this.x = x;
        this.y = y;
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
        if(x != size.x)
        {
            return false;
        }
        if(y != size.y)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Integer.hashCode returns the value itself, so this is x times 31 plus y: (1920, 1080) gives
     * 59520 + 1080 = 60600, while (1080, 1920) gives 35400.
     */
    public final int hashCode()
    {
        return Integer.hashCode(y) + Integer.hashCode(x) * 31;
    }

    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ScreenSize(x=");
        sb.append(x);
        sb.append(", y=");
        sb.append(y);
        sb.append(")");
        return sb.toString();
    }
}

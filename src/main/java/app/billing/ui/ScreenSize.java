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

    public final boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        if(!(obj instanceof ScreenSize))
        {
            return false;
        }
        ScreenSize screensize = (ScreenSize)obj;
        if(x != screensize.x)
        {
            return false;
        }
        if(y != screensize.y)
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

package app.misc;

import com.tallavia.Fitness.MainActivity;

public class IntegerLabelFormatter extends n1.b_2
{
    public IntegerLabelFormatter(MainActivity mainActivity) {}

    @Override
    public String b(float number)
    {
        return Integer.toString((int)number);
    }
}

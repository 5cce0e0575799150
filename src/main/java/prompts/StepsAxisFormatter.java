/*
 * Truncates toward zero before printing, so 12.9 gives "12" and -3.7 gives "-3".
 */
package prompts;

public class StepsAxisFormatter extends n1.b_2
{
    public StepsAxisFormatter() {}

    @Override
    public String b(float number)
    {
        return Integer.toString((int)number);
    }
}

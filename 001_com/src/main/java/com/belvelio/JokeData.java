/*
 * Holds the joke texts that the joke screen pages through, as one static array. GameScreen reads
 * its length once, when it is built, to bound jokeIndex. On every paint it wraps the selected
 * entry into rows, and it passes the same entry to the SMS form. Each entry is therefore both the
 * display text and the message body.
 */
package com.belvelio;

public final class JokeData {
    /**
     * Fifty entries, indexed 0 to 49 by GameScreen; next and previous wrap between the two ends.
     * The array is static, package-visible and not final, and jokeCount comes from its length in
     * the GameScreen constructor. Entries added or removed here are picked up at the next
     * construction, but replacing the array later leaves the old bound in place. Each wrapped row
     * is trimmed before drawing, so leading or trailing spaces in an entry do not show.
     */
    static String[] jokes =
        new String[]{
            "Yo Mama is so flat, paper gets jealous.",
            "Yo mama got such bad dandruff, the principal declared a snow day.",
            "Yo mama is so dumb she stuck a battery up her butt and said, I got energy.",
            "Yo mama so fat, when she was a baby, she took a bath with a rubber albatross.",
            "Yo mama so fat, her portrait fell off the wall.",
            "Yo daddy is so ugly, when he looked out the window he was arrested for mooning.",
            "Yo mama so fat, she has a real horse on her Polo shirt.",
            "Yo mama so stupid, she walked into an antique shop and asked Whats new?",
            "Yo mama so fat, she leaves stretch marks in the tub.",
            "Yo mama is so fat, she tripped on 4th Avenue and landed on 12th.",
            "Yo mama is so lactose intolerant, human kindness makes her throw up.",
            "Yo mama is so technologically unsavvy, she leaves out pieces of cheese next to the computer.",
            "Yo mama is so sorry she missed your birthday last week, she bought you a cake so big you gotta eat it twice to have it once.",
            "Yo Mama is so fat, her ass has its own congressman.",
            "Yo Mama is so fat, that when she dances, the band skips.",
            "Yo mama is so ugly, she made a blind kid cry.",
            "Yo Mama is so skanky, her dildo came with jumper cables.",
            "Yo Mama is so Web 2.0, she makes you call her Mother.",
            "Yo Mama is like a race car - she burns through four rubbers a night.",
            "Yo mama is so polite, she once held the door for a week.",
            "Yo Mama is so stupid, she is as useless as a screen door on a submarine.",
            "Yo Mama is so dirty, plants grow out her butt.",
            "Yo Mama is so stupid, she tried to tape glue.",
            "Yo mama is so poor, she fills her ice trays with toilet water.",
            "Yo mama is so fat, she wore corduroys and smoothed out the ridges.",
            "Yo mama is so stupid, she told me to meet her on the corner of  WALK and DONT walk.",
            "Yo mama is so fat she was on Jerry Springer and Ricky Lake at the same time.",
            "Yo mama so fat, people exercise by doing laps round her.",
            "Yo mama is so stupid, I told her Christmas was right around the corner - so she went looking for it.",
            "Yo mama is so fat, she got more chins than a Hong Kong phonebook.",
            "Yo mama is so fat, when she farted plutos ice caps melted.",
            "Yo mama is so small that she plays handball on the curb.",
            "Yo mama is so poor, I saw her walking down the street with only one shoe on. I said, Hey, Mrs Jones, you have lost a shoe, and she said No, its alright, I found one.",
            "Yo mama is so skinny, she used a needle for a baseball bat.",
            "Yo mama is so fat, she went out in high heels and came back in flip flops.",
            "Yo mama is so stupid, she thought Dunkin Donuts was a basketball team.",
            "Yo Mama is so ugly when she was kidnapped her mother sent the kidnappers a thank you card.",
            "Yo mama so old, her social security number is two.",
            "Knock knock. Who is there? Sham. Sham who? No, not Yo Mama.",
            "Yo mama is like a chipmunk, her cheeks are always packed full of nuts.",
            "Yo mama so fat, she uses a VCR as a beeper.",
            "Yo mamas cooking is so bad, that the flies pitched in to fix the screen door.",
            "Yo mama so fat, she is on both sides of the family.",
            "Yo mama is so fat that when she asked, Why is the grass always greener on the other side? everyone replied, Cause you arent standing on it.",
            "Yo mama is lips so big, she can whisper in her own ear.",
            "Yo mama is so fat, that when she wears a yellow rain jacket, people think she is a taxi cab.",
            "Yo mama is so stupid, she got hit by a parked car.",
            "Yo mama is so stupid, she got locked in a supermarket and starved to death",
            "Yo mama is so stupid, she sold her car for gas money.",
            "Yo mama is so stupid, she climbed over a glass wall to see what was on the other side."
        };
}

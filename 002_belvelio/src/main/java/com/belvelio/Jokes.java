/*
 * Holds the joke texts in one static array that JokeCanvas reads directly. The canvas reads the
 * length once, in its constructor, as the count to wrap around. It reads one entry by index on
 * each text paint and when a joke is passed to JokeDisplay. Array order is display order, and
 * index 0 is shown first because the canvas index starts at 0. Each entry is free text that the
 * canvas wraps into rows to fit the screen width.
 */
package com.belvelio;

/**
 * Has no instance state and only holds the static array below.
 */
public final class Jokes {

    static String[] jokes = {
        "Wickets are like wives - you never know which way they will turn.",
        "Indian team without Sachin is like giving Kiss without a Squeeze. ",
        " The Indians are going to beat the Kiwis. Let me tell you, my friend that the Kiwi is the only bird in the whole world, which does not have wings.",
        "Nobody travels on the road to success without a puncture or two.",
        "Experience is like a comb that life gives you when you are bald.",
        "There is light at the end of the tunnel for India, but it is that of an oncoming train which will run them over.",
        "Anybody can pilot a ship when the sea is calm.",
        "One who does not throw the dice can never expect to score a six.",
        "Wickets are like wives. You never know what to expect from them.",
        "We will take the cake with the red cherry on top.",
        "Beware of the naked man who offers you his shirt.",
        "Nothing ventured, nothing gained. And venture belongs to the adventurous.",
        "After marriage, the other man wife looks more beautiful.",
        "He is like Indian three-wheeler, which will suck a lot of diesel but cannot go beyond 30. ",
        "A revolutionary idea is usually one with its sleeves rolled up.",
        "Age has been the perfect fire extinguisher for flaming youth.",
        "When you are dining with a demon, you got to have a long spoon.",
        "A fallen lighthouse is more dangerous than a reef.",
        "If the heavens throw you dates, you got to keep your mouth open.",
        "The third umpires should be changed as often as nappies and for the same reason.",
        "Even a cock crows over his own dunghill.",
        "The cat with gloves catches no mice.",
        "I am a sepoy and will follow the guidance of my leaders.",
        "The ball whizzes past like a bumblebee and the Indians are in the sea.",
        "The Indians are finding the gaps like a pin in a haystack.",
        "You can not play a symphony alone, it takes an orchestra to play it.",
        "You got to choose between tightening your belt or losing your pants.",
        "That ball went so high it could have got an air hostess down with it." +
        "\u00a0",
        "This quote was made after Ganguly called Dravid for a run and midway sent him back and Dravid was run out in the third test against the West Indies at Barbados." +
        "Ganguly has thrown a drowning man both ends of the rope.",
        "Sri Lankan score is running like an Indian taximeter. ",
        "Statistics are like miniskirts, they reveal more than what they hide. ",
        "Kumble is bowling at the moment is flat as a Dosa. ",
        "Deep Dasgupta is not a Wicket Keeper, he is a goalkeeper. He must be given a free transfer to Manchester United. ",
        "Anybody can pilot a ship when the sea is calm." +
        "\u00a0",
        "You got to choose between tightening your belt or losing your pants. ",
        "When you are right, no one remembers. When you are wrong, no one forgets.",
        "The way Indian wickets are falling reminds of the cycle stand at Rajendra Talkies in Patiala one falls and everything else falls.",
        "Age has been perfect fire extinguisher for flaming youth." +
        "\u00a0",
        "You may have a heart of gold, but so does a hard-boiled egg. ",
        "\u00a0" +
        "He is like a one -legged man in a bum kicking competition." +
        "\u00a0",
        " One, who does not throw the dice, can never expect to score a six. ",
        "He will fight a rattlesnake and give it the first two bites too." +
        "\u00a0",
        "As uncomfortable as a bum on a porcupine. ",
        "He is like Indian three-wheeler, which will suck a lot of diesel but cannot go beyond 30. ",
        "Deep Dasgupta is as confused as a child is in a topless bar.",
        "The weakness of your opposition is your strength.",
        "The only thing you can get in a hurry is trouble.",
        "Speed has little to do with your progress - it is more to do with direction.",
        "Dont die until you are dead.",
        "The quickest way to double your money is to fold it over and put it back in your pocket."
    };
}

/*
 * Declares a permission-name string as a compile-time constant, nested under permission.
 */
package it.telrovio.balls.bubble_shooter.frog.puzzle_games.quest.puzzles.deluxe.ball.match.shooter.arcade.free;

public final class Manifest {
    public static final class permission {
        /**
         * The string's prefix before ".permission" equals this class's own package name.
         */
        public static final String C2D_MESSAGE = "it.telrovio.balls.bubble_shooter.frog.puzzle_games.quest.puzzles.deluxe.ball.match.shooter.arcade.free.permission.C2D_MESSAGE";
    }
}

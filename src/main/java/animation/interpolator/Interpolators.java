/*
 * Stateless easing curves, each mapping an animation fraction (normally 0 to 1) to an eased
 * fraction through getInterpolation. Each In curve starts slowly, each Out curve is its mirror and
 * ends slowly, and each InOut curve doubles the input (input /= .5f) and splits at the midpoint,
 * so the first half yields 0 to 0.5 and the second half 0.5 to 1. Every instance is a shared
 * static constant with no fields, so they can be reused across animators. bounceInOut calls
 * bounceIn for its first half.
 */
package animation.interpolator;

public class Interpolators {

  public static final EasingInterpolator linear = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      return input;
    }
  };

  public static final EasingInterpolator quadIn = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      return input * input;
    }
  };

  public static final EasingInterpolator quadOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // Expands to 2t - t², so the slope starts at 2 and falls to 0; for example, 0.5 gives 0.75.
      return -input * (input - 2);
    }
  };

  public static final EasingInterpolator quadInOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // Trace: 0.25 becomes 0.5 and returns 0.5 * 0.25 = 0.125; 0.75 becomes 1.5, then 0.5 after
      // the decrement, and returns -0.5 * (0.5 * -1.5 - 1) = 0.875.
      input /= .5f;
      if (input < 1) return .5f * (input * input);
      input--;
      return -.5f * ((input) * (input - 2) - 1);
    }
  };

  public static final EasingInterpolator cubicIn = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      return input * input * input;
    }
  };

  public static final EasingInterpolator cubicOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // Shifting to t - 1 makes the cubic reach 1 at the end: 0.5 becomes -0.5, and -0.125 + 1 =
      // 0.875.
      input--;
      return (input * input * input + 1);
    }
  };

  public static final EasingInterpolator cubicInOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      input /= .5f;
      if (input < 1) return .5f * input * input * input;
      // Second half: 0.75 becomes 1.5 and then -0.5, giving 0.5 * (-0.125 + 2) = 0.9375.
      input -= 2;
      return .5f * (input * input * input + 2);
    }
  };

  public static final EasingInterpolator quartIn = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      return input * input * input * input;
    }
  };

  public static final EasingInterpolator quartOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // Example: 0.5 becomes -0.5, and -(0.0625 - 1) = 0.9375.
      input--;
      return -(input * input * input * input - 1);
    }
  };

  public static final EasingInterpolator quartInOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      input /= .5f;
      if (input < 1) return .5f * (input * input * input * input);
      // Example: 0.75 becomes 1.5 and then -0.5, giving -0.5 * (0.0625 - 2) = 0.96875.
      input -= 2;
      return -.5f * (input * input * input * input - 2);
    }
  };

  public static final EasingInterpolator sineIn = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // Computes 1 - cos(t·π/2); 0.5 gives about 1 - 0.7071 = 0.2929.
      return -(float) Math.cos(input * (Math.PI / 2)) + 1;
    }
  };

  public static final EasingInterpolator sineOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      return (float) Math.sin(input * (Math.PI / 2));
    }
  };

  public static final EasingInterpolator sineInOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // Half of 1 - cos(πt); the midpoint 0.5 gives -0.5 * (0 - 1) = 0.5.
      return -.5f * ((float) Math.cos(Math.PI * input) - 1);
    }
  };

  public static final EasingInterpolator expoIn = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // The formula alone would give 2^-10 ≈ 0.000977 at 0, so exact 0 is special-cased; the check
      // is an exact float comparison.
      return (input == 0) ? 0 : (float) Math.pow(2, 10 * (input - 1));
    }
  };

  public static final EasingInterpolator expoOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // Without this check, 1 would give 1 - 2^-10, not exactly 1.
      return (input == 1) ? 1 : -(float) Math.pow(2, -10 * input) + 1;
    }
  };

  public static final EasingInterpolator expoInOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // Both endpoints return exact values because neither exponential half reaches 0 or 1 on its
      // own; at 0.5 the doubled input is 1, and the second branch gives 0.5 * (-1 + 2) = 0.5.
      if (input == 0) return 0;
      if (input == 1) return 1;
      input /= .5f;
      if (input < 1) return .5f * (float) Math.pow(2, 10 * (input - 1));
      return .5f * (-(float) Math.pow(2, -10 * (input - 1)) + 2);
    }
  };

  public static final EasingInterpolator circIn = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // Computes 1 - sqrt(1 - t²); Math.sqrt returns NaN once |t| exceeds 1.
      return -((float) Math.sqrt(1 - input * input) - 1);
    }
  };

  public static final EasingInterpolator circOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // Example: 0.5 becomes -0.5, giving sqrt(0.75) ≈ 0.866.
      input--;
      return (float) Math.sqrt(1 - input * input);
    }
  };

  public static final EasingInterpolator circInOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      input /= .5f;
      if (input < 1) return -.5f * ((float) Math.sqrt(1 - input * input) - 1);
      input -= 2;
      return .5f * ((float) Math.sqrt(1 - input * input) + 1);
    }
  };

  public static final EasingInterpolator elasticIn = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      if (input == 0) return 0;
      if (input == 1) return 1;
      // p is the oscillation period and a the amplitude; the phase shift s = p/4 makes the sine
      // term sin(-π/2) = -1 at the shifted input 0, so the curve meets 1 at the end.
      float p = .3f, a = 1;
      float s = p / 4;
      --input;
      return -(a * (float) Math.pow(2, 10 * input) * (float) Math.sin((input - s) * (2 * Math.PI) / p));
    }
  };

  public static final EasingInterpolator elasticOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      if (input == 0) return 0;
      if (input == 1) return 1;
      float p = .3f, a = 1;
      float s = p / 4;
      // Oscillates around 1 with an envelope decaying as 2^(-10t); at t = 0 the sine term is -1,
      // so the formula gives 0.
      return a * (float) Math.pow(2, -10 * input) * (float) Math.sin((input - s) * (2 * Math.PI) / p) + 1;
    }
  };

  public static final EasingInterpolator elasticInOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      if (input == 0) return 0;
      // The end check compares against 2 because the input has already been doubled; the period is
      // widened to 0.45 to cover the two halves.
      input /= .5f;
      if (input == 2) return 1;
      float p = .3f * 1.5f, a = 1;
      float s = p / 4;
      if (input < 1) {
        --input;
        return -.5f * (a * (float) Math.pow(2, 10 * input) * (float) Math.sin((input * a - s) * (2 * Math.PI) / p));
      }
      --input;
      return a * (float) Math.pow(2, -10 * input) * (float) Math.sin((input * a - s) * (2 * Math.PI) / p) * .5f + 1;
    }
  };

  public static final EasingInterpolator backIn = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      // Overshoot constant s; t²((s+1)t - s) stays negative while t < s/(s+1) ≈ 0.63, for example
      // 0.5 gives about -0.0877 before rising to 1.
      float s = 1.70158f;
      return input * input * ((s + 1) * input - s);
    }
  };

  public static final EasingInterpolator backOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      float s = 1.70158f;
      // The pre-decrement runs first, so every later use of input reads t - 1; 0.5 gives 0.25 *
      // 0.35079 + 1 ≈ 1.0877, above 1.
      return --input * input * ((s + 1) * input + s) + 1;
    }
  };

  public static final EasingInterpolator backInOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      float s = 1.70158f;
      input /= .5f;
      // Only one branch runs per call, so s is scaled exactly once, to about 2.5949; Java
      // evaluates left to right, so the trailing s already reads the scaled value.
      if (input < 1) return .5f * (input * input * ((1 + (s *= 1.525f)) * input - s));
      // (input -= 2) is evaluated before the next factor, so both factors use the shifted input.
      return .5f * ((input -= 2) * input * ((1 + (s *= 1.525f)) * input + s) + 2);
    }
  };

  public static final EasingInterpolator bounceIn = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      float v;
      // Mirrors bounceOut as 1 - bounceOut(1 - t); the arcs split at d ≈ 0.364, 2d ≈ 0.727 and
      // 2.5d ≈ 0.909, and the later arcs start from 0.75, 0.9375 and 0.984375.
      float d = 1 / 2.75f;
      input = 1 - input;
      if (input < d) {
        v = 7.5625f * input * input;
      } else if (input < 2 * d) {
        v = 7.5625f * (input -= 1.5f / 2.75f) * input + .75f;
      } else if (input < 2.5f * d) {
        v = 7.5625f * (input -= 2.25f / 2.75f) * input + .9375f;
      } else {
        v = 7.5625f * (input -= 2.625f / 2.75f) * input + .984375f;
      }
      return 1 - v;
    }
  };

  public static final EasingInterpolator bounceOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      float d = 1 / 2.75f;
      if (input < d) {
        return 7.5625f * input * input;
      } else if (input < 2 * d) {
        return 7.5625f * (input -= 1.5f / 2.75f) * input + .75f;
      } else if (input < 2.5f * d) {
        return 7.5625f * (input -= 2.25f / 2.75f) * input + .9375f;
      } else {
        // Last arc: at 1, the offset 0.125/2.75 ≈ 0.04545 squared times 7.5625 is 0.015625, and
        // adding 0.984375 gives exactly 1.
        return 7.5625f * (input -= 2.625f / 2.75f) * input + .984375f;
      }
    }
  };

  public static final EasingInterpolator bounceInOut = new EasingInterpolator() {
    @Override
    public float getInterpolation(float input) {
      float d = 1 / 2.75f;
      if (input < .5f) {
        // First half is bounceIn at the doubled input, scaled to 0 to 0.5; the second half repeats
        // the bounceOut arcs on 2t - 1, scaled to 0.5 to 1, so 0.5 gives v = 0 and returns 0.5.
        return bounceIn.getInterpolation(input * 2) * .5f;
      }
      input = input * 2 - 1;
      float v;
      if (input < d) {
        v = 7.5625f * input * input;
      } else if (input < 2 * d) {
        v = 7.5625f * (input -= 1.5f / 2.75f) * input + .75f;
      } else if (input < 2.5f * d) {
        v = 7.5625f * (input -= 2.25f / 2.75f) * input + .9375f;
      } else {
        v = 7.5625f * (input -= 2.625f / 2.75f) * input + .984375f;
      }
      return .5f * v + .5f;
    }
  };
}

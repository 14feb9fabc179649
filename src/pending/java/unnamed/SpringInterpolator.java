/*
 * Moves a value toward a target with a damped spring. getInterpolation treats the change in input
 * since the last call as elapsed time, advances the simulation and snaps to the target once at
 * rest. reset must run first to set mass, stiffness, damping, threshold and boundary flags. Flag
 * bit 1 reflects the position at 0 and bit 2 reflects it at 1, reversing the velocity like a wall.
 */
package unnamed;

public class SpringInterpolator implements Interpolator3 {
  public double damping = 0.5D;
  public boolean finished = false;
  public float lastInput;
  public float mass;
  public float position;
  public int flags = 0;
  public double startPosition;
  public double stiffness;
  public float threshold;
  public double target;
  public float velocity;

  public void reset(float beginPosition, float endPosition, float initialVelocity, float springMass, float springStiffness, float springDamping, float springThreshold, int boundaryMode) {
    this.target = (double) endPosition;
    this.damping = (double) springDamping;
    this.finished = false;
    this.position = beginPosition;
    this.startPosition = (double) initialVelocity;
    this.stiffness = (double) springStiffness;
    this.mass = springMass;
    this.threshold = springThreshold;
    this.flags = boundaryMode;
    this.lastInput = 0.0F;
  }

  @Override
  public float getVelocity() {
    return 0;
  }

  @Override
  public float getInterpolation(float input) {
    this.step((double) (input - this.lastInput));
    this.lastInput = input;
    if (this.isAtRest()) {
      this.position = (float) this.target;
    }

    return (float) this.position;
  }

  @Override
  public boolean isAtRest() {
    double distance = Math.abs(this.position - this.target);
    // Dividing by stiffness and taking the root turns the energy into an amplitude comparable with
    // threshold. For example, stiffness 100, distance 0.1 and velocity 0 give sqrt(1/100) = 0.1.
    double totalEnergy = this.stiffness * distance * distance + (double) this.velocity * (double) this.velocity * (double) this.mass;
    return Math.sqrt(totalEnergy / this.stiffness) <= (double) this.threshold;
  }

  public final void step(double inputVelocity) {
    // A zero or negative step, such as a repeated or smaller input, leaves the state unchanged.
    if (!(inputVelocity <= 0.0D)) {
      double k = this.stiffness;
      double c = this.damping;
      double omega0Dt = Math.sqrt(k / (double) this.mass) * inputVelocity;
      double maxMotion = 9.0D;
      // Example: stiffness 100, mass 1 and a step of 0.09 give omega0Dt 0.9, then 9/3.6 + 1 = 3.5,
      // truncated to 3 substeps of 0.03 each.
      int iterations = (int) (maxMotion / (omega0Dt * 4.0D) + 1.0D);
      double dt = inputVelocity / (double) iterations;

      for (int i = 0; i < iterations; ++i) {
        float x = this.position;
        float v = this.velocity;
        // velocity at the middle of the step
        double midVelocity = v + (-k * (x - this.target) - v * c) / (double) this.mass * dt / 2.0D;
        // The acceleration uses the half-step velocity and a predicted position. The position then
        // advances with the average of the old and new velocity.
        double dv = (-(x + dt * midVelocity / 2.0D - this.target) * k - midVelocity * c) / (double) this.mass * dt;
        this.velocity = v + (float) dv;
        this.position = x + (float) ((v + dv / 2.0D) * dt);
        if (this.flags > 0) {
          if (this.position < 0.0F && (this.flags & 1) == 1) {
            this.position = -this.position;
            this.velocity = -this.velocity;
          }

          if (this.position > 1.0F && (this.flags & 2) == 2) {
            this.position = 2.0F - this.position;
            this.velocity = -this.velocity;
          }
        }
      }

    }
  }
}

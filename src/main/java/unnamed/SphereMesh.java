/*
 * Builds a UV-mapped sphere or partial sphere as one vertex array for strip drawing. createSphere
 * walks stacks in latitude phi and slices in longitude theta. For each slice column it emits a
 * lower and an upper vertex, and it duplicates the ends of each stack so all stacks share one
 * array. The arrays are wrapped as MeshData in a MeshGroup in a SphereMesh. The two-argument
 * constructor uses the same group for front and back.
 */
package unnamed;

public final class SphereMesh {
    public final MeshGroup front;
    public final MeshGroup back;
    public final int renderOrder;
    public final boolean shared;

    public static SphereMesh createDefaultSphere(int mode) {
        // Default sphere: radius 50, a full 180 by 360 degree range, and 5-degree steps (180/36
        // stacks, 360/72 slices).
        return createSphere(50.0F, 36, 72, 180.0F, 360.0F, mode);
    }

    public static SphereMesh createSphere(float radius, int nbStacks, int nbSlices, float phiRange,
                                          float thetaRange, int mode) {
        Preconditions3.checkArgument(radius > 0.0F);
        Preconditions3.checkArgument(nbStacks >= 1);
        Preconditions3.checkArgument(nbSlices >= 1);
        Preconditions3.checkArgument(phiRange > 0.0F && phiRange <= 180.0F);
        Preconditions3.checkArgument(thetaRange > 0.0F && thetaRange <= 360.0F);
        float phiAngle = (float)Math.toRadians((double)phiRange);
        float thetaAngle = (float)Math.toRadians((double)thetaRange);
        float deltaPhi = phiAngle / (float)nbStacks;
        float deltaTheta = thetaAngle / (float)nbSlices;
        // Each stack holds (nbSlices+1) columns of 2 vertices plus 2 duplicated ends. With the
        // defaults that is 36*(146+2)=5328 vertices, giving 15984 position floats and 10656 UV
        // floats.
        float[] vertices = new float[nbStacks * (2 * (nbSlices + 1) + 2) * 3];
        float[] uvs = new float[nbStacks * (2 * (nbSlices + 1) + 2) * 2];
        int vIndex = 0;
        int uvIndex = 0;

        for (int i = 0; i < nbStacks; ++i) {
            // phi is centred on zero, so a 180-degree range runs from -90 to +90 degrees.
            float phi0 = -phiAngle / 2.0F + (float)i * deltaPhi;
            float phi1 = -phiAngle / 2.0F + (float)(i + 1) * deltaPhi;

            for (int j = 0; j < nbSlices + 1; ++j) {
                // k=0 takes the lower ring phi0 and k=1 the upper ring phi1 at the same theta,
                // which zigzags the strip between rings.
                for (int k = 0; k < 2; ++k) {
                    float theta;
                    float phi;
                    if (k == 0) {
                        theta = (float)j * deltaTheta;
                        phi = phi0;
                    } else {
                        theta = (float)j * deltaTheta;
                        phi = phi1;
                    }

                    // The theta argument is offset by pi minus half the range, so the middle of
                    // the arc (theta = thetaAngle/2) lands at x=0, z=-r*cos(phi). For a full 360
                    // range the argument reduces to theta itself.
                    vertices[vIndex++] = -((float)((double)radius * Math.sin((double)(3.1415927F + theta - thetaAngle / 2.0F)) * Math.cos((double)phi)));
                    vertices[vIndex++] = (float)((double)radius * Math.sin((double)phi));
                    vertices[vIndex++] = (float)((double)radius * Math.cos((double)(3.1415927F + theta - thetaAngle / 2.0F)) * Math.cos((double)phi));
                    // u runs from 0 to 1 across the theta range. v equals (i+k)/nbStacks, from 0
                    // on the lowest ring to 1 on the top.
                    uvs[uvIndex++] = theta / thetaAngle;
                    uvs[uvIndex++] = (float)(i + k) * deltaPhi / phiAngle;
                    // Duplicate the first and last vertex of each strip to join strips with degenerate triangles
                    if (j == 0 && k == 0 || j == nbSlices && k == 1) {
                        // Copies the vertex and UV just written. This produces exactly the 2 extra
                        // vertices per stack that the array sizing reserves, one at the strip
                        // start (j=0, k=0) and one at its end (j=nbSlices, k=1).
                        System.arraycopy(vertices, vIndex - 3, vertices, vIndex, 3);
                        vIndex += 3;
                        System.arraycopy(uvs, uvIndex - 2, uvs, uvIndex, 2);
                        uvIndex += 2;
                    }
                }
            }
        }

        MeshData meshData = new MeshData(0, vertices, uvs, 1);
        return new SphereMesh(new MeshGroup(meshData), mode);
    }

    public SphereMesh(MeshGroup front, int mode) {
        this(front, front, mode);
    }

    public SphereMesh(MeshGroup front, MeshGroup back, int mode) {
        this.front = front;
        this.back = back;
        this.renderOrder = mode;
        // Reference comparison, true only when both sides are the same group object.
        this.shared = front == back;
    }

    public static final class MeshData {
        public final float[] vertices;
        public final float[] texCoords;
        public final int mode;
        public final int type;

        public MeshData(int type, float[] vertices, float[] texCoords, int mode) {
            this.type = type;
            // Requires 3 position floats for every 2 UV floats, that is, equal vertex counts. Long
            // arithmetic keeps the products from overflowing int.
            Preconditions3.checkArgument(vertices.length * 2L == texCoords.length * 3L);
            this.vertices = vertices;
            this.texCoords = texCoords;
            this.mode = mode;
        }

        public int vertexCount() {
            return this.vertices.length / 3;
        }
    }


    public static final class MeshGroup {
        public final MeshData[] parts;

        public MeshGroup(MeshData... parts) {
            this.parts = parts;
        }

        public int getPartCount() {
            return this.parts.length;
        }

        /**
         * Throws ArrayIndexOutOfBoundsException for an index outside 0..getPartCount()-1.
         */
        public  MeshData getPart(int index) {
            return this.parts[index];
        }
    }

}
